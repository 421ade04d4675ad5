// Stand-in for brigadier's CommandDispatcher: keeps the command tree and runs typed lines through it.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    // Walks the words through the nodes that the source may use; runs the last node's command.
    public int execute(String line, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Integer> arguments = new HashMap<>();
        for (String word : line.trim().split(" +")) {
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children.values()) {
                if (!child.requirement.test(source) || child.type == null && !child.name.equals(word)) continue;
                // A bad number throws at once; brigadier would try the other children first.
                if (child.type != null) arguments.put(child.name, child.type.parse(word));
                next = child;
                break;
            }
            if (next == null) throw new CommandSyntaxException("Unknown command at '" + word + "': " + line);
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Incomplete command: " + line);
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
