package net.minecraft.network.chat;

/** Stand-in for Minecraft's Component: text that is either literal or a translation key. */
public interface Component {

    String getString();

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, args);
    }
}
