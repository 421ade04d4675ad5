// Stand-in for brigadier's argument builders and the nodes they make: a literal, or an integer argument when it has a type.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.arguments.IntegerArgumentType;

public class ArgumentBuilder<S> {
    final String name;
    final IntegerArgumentType type;
    final Map<String, ArgumentBuilder<S>> children = new LinkedHashMap<>();
    Predicate<S> requirement = source -> true;
    Command<S> command;

    public ArgumentBuilder(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        // A repeated name replaces the earlier child; brigadier merges the two.
        children.put(child.name, child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }
}
