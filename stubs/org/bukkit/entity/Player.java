// Stand-in for the server API.
package org.bukkit.entity;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import org.bukkit.Server;

public class Player {
    private final Server server;
    private final String name;
    private final boolean op;

    public Player(Server server, String name, boolean op) {
        this.server = server;
        this.name = name;
        this.op = op;
    }

    public boolean isOp() {
        return op;
    }

    /**
     * Only a TextComponent reason works here, and no quit event is fired.
     */
    public void kick(Component reason) {
        server.getOnlinePlayers().remove(this);
        server.sendMessage(name + " kicked: " + ((TextComponent) reason).content());
    }
}
