import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Writes the R class of each library package from its AAR's R.txt, with the ids of the app's link (the app's R.txt),
 * as the Android build does for libraries. usage: java GenLibR.java <app R.txt> <unpacked AARs dir> <output dir>
 */
public class GenLibR {
    public static void main(String[] args) throws IOException {
        Map<String, String[]> app = new HashMap<>(); // "type name" -> {java type, value}
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) app.put(p[1] + " " + p[2], new String[] {p[0], p[3]});
        }
        Map<String, Set<String>> symbols = new TreeMap<>(); // package -> "type name" keys
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[1]))) {
            for (Path aar : aars) {
                Path rtxt = aar.resolve("R.txt"), manifest = aar.resolve("AndroidManifest.xml");
                if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !Files.isRegularFile(manifest)) continue;
                Matcher m = pkg.matcher(Files.readString(manifest));
                if (!m.find()) continue;
                Set<String> keys = symbols.computeIfAbsent(m.group(1), k -> new TreeSet<>());
                for (String line : Files.readAllLines(rtxt)) {
                    String[] p = line.split(" ", 4);
                    if (p.length == 4) keys.add(p[1] + " " + p[2]);
                }
            }
        }
        for (Map.Entry<String, Set<String>> e : symbols.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String[] v = app.get(key);
                if (v == null) continue; // a symbol of another version of a library, absent from this link
                String[] tn = key.split(" ");
                types.computeIfAbsent(tn[0], t -> new StringBuilder())
                        .append("    public static final ").append(v[0]).append(' ').append(tn[1]).append(" = ")
                        .append(v[1]).append(";\n");
            }
            StringBuilder out = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                out.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            out.append("}\n");
            Path dir = Paths.get(args[2], e.getKey().split("\\."));
            Files.createDirectories(dir);
            Files.writeString(dir.resolve("R.java"), out);
        }
    }
}
