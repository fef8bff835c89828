/*
 * Loads the synthetic-view support of kotlin-android-extensions by reflection and runs its
 * view-extension registration with the configuration's experimental flag. It then adds a
 * class-builder interceptor that wraps each downstream factory. When a class's IR-based descriptor
 * reports no source but its origin element is a Kotlin class or object, the interceptor swaps in a
 * proxy descriptor. The proxy answers getSource with a KotlinSourceElement built from that element
 * and forwards every other call to the real descriptor. Any reflective failure is rethrown as
 * IllegalStateException with its cause.
 */
package com.qualador.build.kae;

import com.intellij.mock.MockProject;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import org.jetbrains.kotlin.codegen.ClassBuilder;
import org.jetbrains.kotlin.codegen.DelegatingClassBuilder;
import org.jetbrains.kotlin.codegen.DelegatingClassBuilderFactory;
import org.jetbrains.kotlin.codegen.extensions.ClassBuilderInterceptorExtension;
import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;
import org.jetbrains.kotlin.config.CompilerConfiguration;
import org.jetbrains.kotlin.config.CompilerConfigurationKey;
import org.jetbrains.kotlin.descriptors.ClassDescriptor;
import org.jetbrains.kotlin.descriptors.DeclarationDescriptor;
import org.jetbrains.kotlin.descriptors.SourceElement;
import org.jetbrains.kotlin.ir.descriptors.IrBasedClassDescriptor;
import org.jetbrains.kotlin.psi.KtClassOrObject;
import org.jetbrains.kotlin.resolve.jvm.diagnostics.JvmDeclarationOrigin;
import org.jetbrains.kotlin.resolve.source.KotlinSourceElement;

/**
 * Registers only kotlin-android-extensions' synthetic-view extensions (its own registrar refuses since 1.8.0).
 * Their class-builder interceptor makes a fragment's onDestroyView (its own, or one it adds) clear the view cache
 * only when the class's descriptor has a Kotlin source, and the parallel backend (-Xbackend-threads) compiles
 * copies of the classes that have none: so no fragment cleared its cache. An interceptor registered after theirs
 * runs before it and hands it such a class's descriptor with its source.
 */
public final class SyntheticViewsRegistrar implements ComponentRegistrar {
    /**
     * Prefix for the reflectively loaded classes; the simple class names are appended to it.
     */
    private static final String PKG = "org.jetbrains.kotlin.android.synthetic.";

    @Override
    public void registerProjectComponents(MockProject project, CompilerConfiguration configuration) {
        try {
            // The same loader finds the extension classes and defines the descriptor proxy, so the
            // proxy's ClassDescriptor is the compiler's own interface.
            ClassLoader loader = SyntheticViewsRegistrar.class.getClassLoader();
            Class<?> keys = Class.forName(PKG + "AndroidConfigurationKeys", true, loader);
            // AndroidConfigurationKeys is a Kotlin object, so its instance is the static INSTANCE
            // field, and getEXPERIMENTAL is the getter of its EXPERIMENTAL property.
            Object keysInstance = keys.getField("INSTANCE").get(null);
            @SuppressWarnings("unchecked")
            CompilerConfigurationKey<String> experimentalKey =
                    (CompilerConfigurationKey<String>) keys.getMethod("getEXPERIMENTAL").invoke(keysInstance);
            // Only the exact string "true" turns the flag on; a missing value reads as null and
            // gives false.
            boolean experimental = "true".equals(configuration.get(experimentalKey));
            Class<?> registrar = Class.forName(PKG + "AndroidComponentRegistrar", true, loader);
            Object companion = registrar.getField("Companion").get(null);
            // The method must have exactly these parameter types, including the primitive boolean;
            // any mismatch raises NoSuchMethodException, which the catch below handles.
            Method register = companion.getClass().getMethod("registerViewExtensions",
                    CompilerConfiguration.class, boolean.class, MockProject.class);
            register.invoke(companion, configuration, experimental, project);
            ClassBuilderInterceptorExtension.Companion.registerExtension(project,
                    (ClassBuilderInterceptorExtension) (factory, bindingContext, diagnostics) -> new DelegatingClassBuilderFactory(factory) {
                        @Override
                        public DelegatingClassBuilder newClassBuilder(JvmDeclarationOrigin origin) {
                            // All three checks must hold; the KtClassOrObject check also guards
                            // the cast below, and any other origin passes through unchanged.
                            if (origin.getDescriptor() instanceof IrBasedClassDescriptor && origin.getElement() instanceof KtClassOrObject
                                    && ((IrBasedClassDescriptor) origin.getDescriptor()).getSource() == SourceElement.NO_SOURCE) {
                                DeclarationDescriptor copy = origin.getDescriptor();
                                SourceElement source = new KotlinSourceElement((KtClassOrObject) origin.getElement());
                                // The new origin keeps the kind, element and overload parameters,
                                // and changes only the descriptor.
                                origin = new JvmDeclarationOrigin(origin.getOriginKind(), origin.getElement(),
                                        (ClassDescriptor) Proxy.newProxyInstance(loader, new Class<?>[] {ClassDescriptor.class},
                                                (proxy, method, args) -> method.getName().equals("getSource") ? source : method.invoke(copy, args)),
                                        origin.getParametersForJvmOverload());
                            }
                            // getDelegate() here is the wrapped factory, so the next interceptor
                            // in the chain gets the origin, replaced or not.
                            ClassBuilder builder = getDelegate().newClassBuilder(origin);
                            // Returns a builder that forwards every call to the builder just
                            // created.
                            return new DelegatingClassBuilder() {
                                @Override
                                protected ClassBuilder getDelegate() {
                                    return builder;
                                }
                            };
                        }
                    });
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside registerViewExtensions arrives as
            // InvocationTargetException, so it also ends up here.
            throw new IllegalStateException("kotlin-android-extensions: cannot register synthetic views", e);
        }
    }
}
