// Stand-in for Minecraft's Text (class_2561): plain text; colours are the renderer's and are dropped.
package net.minecraft;

public final class class_2561 {
    private final String text;

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    /**
     * Leaves this text unchanged; Minecraft's append changes the receiver.
     */
    public class_2561 method_10852(class_2561 sibling) {
        return new class_2561(text + sibling.text);
    }

    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    public String getString() {
        return text;
    }
}
