/*
 * Generates one ViewBinding Java source per layout XML file: main makes the databinding package
 * folder, and binding parses each layout, walks the root and then its descendants in document
 * order, and gathers fields and constructor assignments for id'd views. It then fills a text-block
 * template. type turns a tag into a qualified class name and camel turns snake_case names into
 * Java names.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Writes one ViewBinding class per res/layout/*.xml, as AGP's viewBinding does (antrun runs it before compile).
 * Args: layoutDir outDir appPackage.
 */
public class AndroidGen {
    public static void main(String[] a) throws Exception {
        // With appPackage com.example.app, this is outDir/com/example/app/databinding;
        // createDirectories also succeeds when the folder already exists.
        Path out = Files.createDirectories(Paths.get(a[1], a[2].replace('.', '/'), "databinding"));
        for (Path f : Files.newDirectoryStream(Paths.get(a[0]), "*.xml")) binding(f, out, a[2]);
    }

    static void binding(Path f, Path out, String pkg) throws Exception {
        // For activity_main.xml, lay is "activity_main" and cls is "ActivityMainBinding".
        String lay = f.getFileName().toString().replace(".xml", ""), cls = camel(lay, true) + "Binding", fields = "", init = "";
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f.toFile()).getDocumentElement();
        // getAttribute gives an empty string for an absent attribute, so only an explicit "true"
        // skips the layout; merge roots and skipped layouts produce no file.
        if (root.getTagName().equals("merge") || root.getAttribute("tools:viewBindingIgnore").equals("true")) return;
        NodeList all = root.getElementsByTagName("*"); // descendants in document order
        Set<String> seen = new HashSet<>();
        // getElementsByTagName leaves out the root itself, so index -1 handles the root first.
        for (int i = -1; i < all.getLength(); i++) {
            Element e = i < 0 ? root : (Element) all.item(i);
            // "@+id/title" and "@id/title" both become "title"; framework references such as
            // "@android:id/list" keep their "@" and are dropped on the next line.
            String id = e.getAttribute("android:id").replaceFirst("^@\\+?id/", ""), tag = e.getTagName(), type = type(tag);
            // Lowercase tags such as fragment or requestFocus count as neither views nor includes.
            boolean include = tag.equals("include"), view = tag.contains(".") || Character.isUpperCase(tag.charAt(0)); // not <fragment>...
            // seen keeps only the first element that has a given id, so a repeated id never
            // declares a second field.
            if (id.isEmpty() || id.startsWith("@") || !(view || include) || !seen.add(id)) continue;
            String value = "rootView.findViewById(R.id." + id + ")";
            // layout="@layout/tool_bar" gives type ToolBarBinding, bound from the view found under
            // the include's id.
            if (include) value = (type = camel(e.getAttribute("layout").replace("@layout/", ""), true) + "Binding") + ".bind(" + value + ")";
            fields += "  public final " + type + " " + camel(id, false) + ";\n";
            init += "    " + camel(id, false) + " = " + value + ";\n";
        }
        Files.writeString(out.resolve(cls + ".java"), """
            package %1$s.databinding;
            import android.view.*;
            import %1$s.R;
            public final class %2$s implements androidx.viewbinding.ViewBinding {
              private final %3$s rootView;
            %4$s  private %2$s(%3$s rootView) {
                this.rootView = rootView;
            %5$s  }
              @Override public %3$s getRoot() { return rootView; }
              public static %2$s inflate(LayoutInflater i) { return inflate(i, null, false); }
              public static %2$s inflate(LayoutInflater i, ViewGroup parent, boolean attach) {
                View v = i.inflate(R.layout.%6$s, parent, false);
                if (attach) parent.addView(v);
                return bind(v);
              }
              public static %2$s bind(View v) { return new %2$s((%3$s) v); }
            }
            """.formatted(pkg, cls, type(root.getTagName()), fields, init, lay));
    }

    /**
     * "LinearLayout" becomes android.widget.LinearLayout, and a dotted custom class is kept as is.
     */
    static String type(String tag) { // TextView -> android.widget.TextView, View -> android.view.View
        return tag.contains(".") ? tag : (tag.matches("View|ViewStub|SurfaceView|TextureView") ? "android.view."
            : tag.equals("WebView") ? "android.webkit." : "android.widget.") + tag;
    }

    /**
     * "item__title" becomes "itemTitle"; a trailing underscore stays, because the pattern needs a
     * character after it.
     */
    static String camel(String s, boolean upper) { // some_id -> someId (upper: SomeId)
        s = Pattern.compile("_+(.)").matcher(s).replaceAll(m -> m.group(1).toUpperCase());
        return (upper ? s.substring(0, 1).toUpperCase() : s.substring(0, 1).toLowerCase()) + s.substring(1);
    }
}
