package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for NeoForge's ModConfigSpec: values by path with a default, filled from a read config;
 * a missing value, one of the wrong type or one out of its range gives the default.
 */
public class ModConfigSpec {

    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void acceptConfig(UnmodifiableConfig config) {
        for (ConfigValue<?> value : values) {
            value.read(config.get(value.path));
        }
    }

    private static boolean isInRange(Object raw, long min, long max) {
        return (raw instanceof Integer || raw instanceof Long) && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max;
    }

    public static class Builder {

        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The comment is dropped here, whereas NeoForge's builder attaches it to the next value
         * and writes it into the config file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(name, new BooleanValue(defaultValue));
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(name, new ConfigValue<>(defaultValue, raw -> defaultValue.getClass().isInstance(raw) ? (T) raw : null));
        }

        public LongValue defineInRange(String name, long defaultValue, long min, long max) {
            return add(name, new LongValue(defaultValue, raw -> isInRange(raw, min, max) ? ((Number) raw).longValue() : null));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(name, new IntValue(defaultValue, raw -> isInRange(raw, min, max) ? ((Number) raw).intValue() : null));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }

        private <V extends ConfigValue<?>> V add(String name, V value) {
            value.path.addAll(path);
            value.path.add(name);
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {

        final List<String> path = new ArrayList<>();
        private final T defaultValue;
        private final Function<Object, T> convert;
        private T value;

        ConfigValue(T defaultValue, Function<Object, T> convert) {
            this.defaultValue = defaultValue;
            this.convert = convert;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        private void read(Object raw) {
            T converted = raw == null ? null : convert.apply(raw);
            value = converted == null ? defaultValue : converted;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(boolean defaultValue) {
            super(defaultValue, raw -> raw instanceof Boolean bool ? bool : null);
        }
    }

    public static class LongValue extends ConfigValue<Long> {

        LongValue(long defaultValue, Function<Object, Long> convert) {
            super(defaultValue, convert);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {

        IntValue(int defaultValue, Function<Object, Integer> convert) {
            super(defaultValue, convert);
        }
    }
}
