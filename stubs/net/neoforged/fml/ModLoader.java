package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

/**
 * Stand-in for NeoForge's mod loading: builds the mod bus, constructs the @Mod class of the mod in
 * META-INF/neoforge.mods.toml and reads its configs from the game folder.
 */
public record ModLoader(Path configDir, IEventBus bus, ModContainer container) {

    public static ModLoader load(Path gameDir) throws Exception {
        Path modsToml = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI());
        String modId = new TomlParser().parse(modsToml, FileNotFoundAction.THROW_ERROR).<List<Config>>get("mods").get(0).get("modId");
        ModLoader loader = new ModLoader(gameDir.resolve("config"), BusBuilder.builder().build(), new ModContainer(modId));
        loader.findModClass(modsToml.getParent().getParent(), modId).getConstructor(IEventBus.class, ModContainer.class)
                .newInstance(loader.bus, loader.container);
        loader.readConfigs(ModConfigEvent.Loading::new);
        return loader;
    }

    /**
     * Reads each config from its file and posts Loading at start, Reloading when read again.
     */
    public void readConfigs(Function<ModConfig, ModConfigEvent> event) {
        for (ModConfig config : container.configs) {
            // A missing file reads as empty and none is written; NeoForge writes one with the
            // defaults.
            config.spec().acceptConfig(new TomlParser().parse(configDir.resolve(config.getFileName()), FileNotFoundAction.READ_NOTHING));
            bus.post(event.apply(config));
        }
    }

    /**
     * Reads the class files' annotations, so that no other class (a mixin above all) is loaded.
     */
    private Class<?> findModClass(Path root, String modId) throws Exception {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream()
                        .anyMatch(mod -> mod.desc.equals(Type.getDescriptor(Mod.class)) && mod.values.get(1).equals(modId))) {
                    return Class.forName(Type.getObjectType(node.name).getClassName());
                }
            }
        }
        throw new ClassNotFoundException("@Mod(\"" + modId + "\")");
    }
}
