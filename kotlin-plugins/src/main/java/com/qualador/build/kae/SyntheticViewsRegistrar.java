package com.qualador.build.kae;

import com.intellij.mock.MockProject;
import java.lang.reflect.Method;
import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;
import org.jetbrains.kotlin.config.CompilerConfiguration;
import org.jetbrains.kotlin.config.CompilerConfigurationKey;

/** Registers only kotlin-android-extensions' synthetic-view extensions (its own registrar refuses since 1.8.0). */
public final class SyntheticViewsRegistrar implements ComponentRegistrar {
    private static final String PKG = "org.jetbrains.kotlin.android.synthetic.";

    @Override
    public void registerProjectComponents(MockProject project, CompilerConfiguration configuration) {
        try {
            ClassLoader loader = SyntheticViewsRegistrar.class.getClassLoader();
            Class<?> keys = Class.forName(PKG + "AndroidConfigurationKeys", true, loader);
            Object keysInstance = keys.getField("INSTANCE").get(null);
            @SuppressWarnings("unchecked")
            CompilerConfigurationKey<String> experimentalKey =
                    (CompilerConfigurationKey<String>) keys.getMethod("getEXPERIMENTAL").invoke(keysInstance);
            boolean experimental = "true".equals(configuration.get(experimentalKey));
            Class<?> registrar = Class.forName(PKG + "AndroidComponentRegistrar", true, loader);
            Object companion = registrar.getField("Companion").get(null);
            Method register = companion.getClass().getMethod("registerViewExtensions",
                    CompilerConfiguration.class, boolean.class, MockProject.class);
            register.invoke(companion, configuration, experimental, project);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("kotlin-android-extensions: cannot register synthetic views", e);
        }
    }
}
