// Stand-in for Minecraft's Block (class_2248): a default state built from its properties, and its item.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    class_1792 item;
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings, class_2769<?>... properties) {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : properties) {
            values.put(property, property.initial());
        }
        defaultState = new class_2680(this, values);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public class_1792 method_8389() {
        return item;
    }
}
