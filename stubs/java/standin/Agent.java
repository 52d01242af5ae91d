/*
 * Stand-in for the native toolkit library: this Java agent gives every native method of the
 * classes under com/sun/star/comp/jawt/vcl/ a body that calls the static method of the same name
 * and descriptor in the stand-in class standin.vcl.<same simple name>.
 */
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import jdk.internal.org.objectweb.asm.ClassReader;
import jdk.internal.org.objectweb.asm.ClassVisitor;
import jdk.internal.org.objectweb.asm.ClassWriter;
import jdk.internal.org.objectweb.asm.MethodVisitor;
import jdk.internal.org.objectweb.asm.Opcodes;
import jdk.internal.org.objectweb.asm.Type;

/**
 * Once premain registers it, it rewrites each class under the vcl package as that class loads, so
 * those classes' native methods run Java code in standin.vcl rather than code of a native library;
 * for any other class, transform returns null and the class loads unchanged.
 */
public final class Agent implements ClassFileTransformer {
    static final String VCL = "com/sun/star/comp/jawt/vcl/";

    public static void premain(String options, Instrumentation instrumentation) {
        instrumentation.addTransformer(new Agent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                            ProtectionDomain domain, byte[] bytes) {
        if (className == null || !className.startsWith(VCL)) {
            return null;
        }
        String host = "standin/vcl/" + className.substring(className.lastIndexOf('/') + 1);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM8, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor,
                                             String signature, String[] exceptions) {
                if ((access & Opcodes.ACC_NATIVE) == 0) {
                    return super.visitMethod(access, name, descriptor, signature, exceptions);
                }
                MethodVisitor body = super.visitMethod(access & ~Opcodes.ACC_NATIVE, name, descriptor,
                                                       signature, exceptions);
                body.visitCode();
                int slot = 0;
                for (Type argument : Type.getArgumentTypes(descriptor)) {
                    body.visitVarInsn(argument.getOpcode(Opcodes.ILOAD), slot);
                    slot += argument.getSize();
                }
                body.visitMethodInsn(Opcodes.INVOKESTATIC, host, name, descriptor, false);
                body.visitInsn(Type.getReturnType(descriptor).getOpcode(Opcodes.IRETURN));
                body.visitMaxs(0, 0);
                body.visitEnd();
                return null;
            }
        }, 0);
        return writer.toByteArray();
    }
}
