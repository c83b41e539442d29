import java.io.*;
import java.nio.file.*;
import java.util.*;

/**
 * Points Mosby 3.1.1's classes (the last release, built on the support library) at the AndroidX classes that replaced
 * the support library, as Android's jetifier does for such a library: rewrites the class names in the constant pools
 * of the classes under com/hannesdorfmann/mosby3 and moves android/support/v4/app/BackstackAccessor to the fragment
 * package. usage: java Jetify.java <classes dir>
 */
public class Jetify {
    static final String[][] MAP = {
        {"android/support/v4/app/BackstackAccessor", "androidx/fragment/app/BackstackAccessor"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v7/app/", "androidx/appcompat/app/"},
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/util/ArrayMap", "androidx/collection/ArrayMap"},
        {"android/support/v4/view/AbsSavedState", "androidx/customview/view/AbsSavedState"},
        {"android/support/v4/os/ParcelableCompat", "androidx/core/os/ParcelableCompat"},
    };

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        List<Path> classes = new ArrayList<>();
        try (var walk = Files.walk(root.resolve("com/hannesdorfmann/mosby3"))) {
            walk.filter(p -> p.toString().endsWith(".class")).forEach(classes::add);
        }
        Path accessor = root.resolve("android/support/v4/app/BackstackAccessor.class");
        if (Files.exists(accessor)) classes.add(accessor);
        for (Path p : classes) {
            byte[] out = rewrite(Files.readAllBytes(p));
            Path target = p.equals(accessor) ? root.resolve("androidx/fragment/app/BackstackAccessor.class") : p;
            Files.createDirectories(target.getParent());
            Files.write(target, out);
            if (!target.equals(p)) Files.delete(p);
        }
    }

    /** Copies a class file, changing only its CONSTANT_Utf8 entries; no index into the pool moves. */
    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new ByteArrayInputStream(in));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream w = new DataOutputStream(buf);
        w.writeInt(r.readInt());
        w.writeInt(r.readInt()); // minor, major
        int count = r.readUnsignedShort();
        w.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                case 1: { String s = r.readUTF(); for (String[] m : MAP) s = s.replace(m[0], m[1]); w.writeUTF(s); break; }
                case 7: case 8: case 16: case 19: case 20: w.writeShort(r.readUnsignedShort()); break;
                case 15: w.writeByte(r.readUnsignedByte()); w.writeShort(r.readUnsignedShort()); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: w.writeInt(r.readInt()); break;
                case 5: case 6: w.writeLong(r.readLong()); i++; break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        r.transferTo(w);
        w.flush();
        return buf.toByteArray();
    }
}
