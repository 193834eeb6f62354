// Build step (run by build/android-res.sh with `java -cp <jetifier + asm> build/Jetify.java`).
// 1. jetify IN.jar OUT.jar: rewrites android.support references of an AAR's classes.jar to AndroidX
//    (SmartRefreshLayout and ARouter are published against the support library).
// 2. arouter-register JAR ROOT...: does what ARouter's auto-register Gradle plugin does: puts
//    register("<route root class>") calls into LogisticsCenter.loadRouterMap(), so that routes are
//    found without scanning dex files (there are none on a JVM host).
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;

public class Jetify {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("jetify")) {
            Processor p = Processor.Companion.createProcessor3(
                    ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
            p.transform2(Set.of(new FileMapping(new File(args[1]), new File(args[2]))), true, false);
        } else {
            register(Paths.get(args[1]), Arrays.asList(args).subList(2, args.length));
        }
    }

    static void register(Path jar, List<String> roots) throws IOException {
        String entry = "com/alibaba/android/arouter/core/LogisticsCenter.class";
        Map<String, byte[]> files = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) files.put(e.getName(), in.readAllBytes());
        }
        ClassReader reader = new ClassReader(files.get(entry));
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassVisitor(Opcodes.ASM8, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM8, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        if (opcode == Opcodes.RETURN) {
                            for (String root : roots) {
                                super.visitLdcInsn(root);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                                        "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        files.put(entry, writer.toByteArray());
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                out.putNextEntry(new ZipEntry(e.getKey()));
                out.write(e.getValue());
                out.closeEntry();
            }
        }
    }
}
