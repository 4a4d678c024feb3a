// Stand-in for the game's class, for this mod's calls only.
package necesse.engine.modLoader;

import java.lang.instrument.Instrumentation;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import necesse.engine.modLoader.annotations.ModConstructorPatch;
import necesse.engine.modLoader.annotations.ModEntry;
import necesse.engine.modLoader.annotations.ModMethodPatch;
import necesse.engine.save.LoadData;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.bytebuddy.agent.builder.AgentBuilder;
import net.bytebuddy.asm.Advice;
import net.bytebuddy.description.method.MethodDescription;
import net.bytebuddy.matcher.ElementMatcher;
import net.bytebuddy.matcher.ElementMatchers;

/**
 * Finds mod.info on the class path, applies the patches found beside it and starts the entry class.
 */
public class ModLoader {

    public static LoadData info;
    public static final List<String> patches = new ArrayList<>();

    public static void loadMod() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        Path root = Path.of(loader.getResource("mod.info").toURI()).getParent();
        info = new LoadData(Files.readString(root.resolve("mod.info")));
        Instrumentation instrumentation = ByteBuddyAgent.install();
        List<Class<?>> entries = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                ModMethodPatch method = type.getAnnotation(ModMethodPatch.class);
                ModConstructorPatch constructor = type.getAnnotation(ModConstructorPatch.class);
                if (type.isAnnotationPresent(ModEntry.class)) {
                    entries.add(type);
                } else if (method != null) {
                    patch(instrumentation, type, method.target(), ElementMatchers.named(method.name()).and(ElementMatchers.takesArguments(method.arguments())));
                } else if (constructor != null) {
                    patch(instrumentation, type, constructor.target(), ElementMatchers.isConstructor().and(ElementMatchers.takesArguments(constructor.arguments())));
                }
            }
        }
        for (Class<?> entry : entries) {
            Object mod = entry.getConstructor().newInstance();
            for (String step : new String[] {"init", "initResources", "postInit"}) {
                entry.getMethod(step).invoke(mod);
            }
        }
    }

    private static void patch(Instrumentation instrumentation, Class<?> patch, Class<?> target, ElementMatcher<? super MethodDescription> on) {
        new AgentBuilder.Default()
                .disableClassFormatChanges()
                .with(AgentBuilder.RedefinitionStrategy.RETRANSFORMATION)
                .with(AgentBuilder.Listener.StreamWriting.toSystemError().withErrorsOnly())
                .type(ElementMatchers.is(target))
                .transform((builder, type, classLoader, module, domain) -> builder.visit(Advice.to(patch).on(on)))
                .installOn(instrumentation);
        patches.add(patch.getName() + " -> " + target.getName());
    }
}
