// Stand-in for Minecraft's BlockState (class_2680): a block and a value for each of its properties.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
    public class_2248 method_26204() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        // A missing property gives null here, unlike Minecraft, which throws.
        return (T) values.get(property);
    }

    public <T extends Comparable<T>> class_2680 method_11657(class_2769<T> property, T value) {
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        // Adds absent properties; Minecraft throws.
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    public Collection<class_2769<?>> method_28501() {
        return values.keySet();
    }

    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }
}
