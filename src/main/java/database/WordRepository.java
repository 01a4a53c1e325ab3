/*
 * Loads the word list from assets and answers prefix searches. loadWords must run before
 * buildIndex, because the index is built from the loaded list, and search sees only what the last
 * buildIndex saw. Both methods clear their data first, so calling them again rebuilds it instead
 * of adding duplicates.
 */
package database;

import android.content.Context;

import com.ac.englishtogujratitranslater.model.ListItem;
import com.ac.englishtogujratitranslater.utils.AssetReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * The dictionary: assets/words.txt, one "english TAB gujarati" entry a line, kept in file order,
 * and a sorted index of the lower-cased English words for prefix search.
 */
public class WordRepository {
    private static final String WORDS_ASSET = "words.txt";

    private final Context context;
    private final List<ListItem> words = new ArrayList<>();
    private final TreeMap<String, List<ListItem>> index = new TreeMap<>();

    public WordRepository(Context context) {
        this.context = context;
    }

    public void loadWords() throws IOException {
        words.clear();
        for (String line : AssetReader.read(context, WORDS_ASSET).split("\n")) {
            String[] parts = line.split("\t");
            // Lines without exactly one tab, such as blank lines or an empty last line, are
            // skipped without notice. trim also removes a carriage return left by Windows line
            // endings.
            if (parts.length == 2) {
                words.add(new ListItem(parts[0].trim(), parts[1].trim()));
            }
        }
    }

    public void buildIndex() {
        index.clear();
        for (ListItem item : words) {
            // Entries with the same lower-cased word share one list under that key, in file order,
            // so duplicates are kept and all of them are returned.
            index.computeIfAbsent(key(item.EnglishWord), k -> new ArrayList<>()).add(item);
        }
    }

    public List<ListItem> getWords() {
        return words;
    }

    /** Words whose English starts with the text, case ignored, in alphabetical order. */
    public List<ListItem> search(String text) {
        String prefix = key(text);
        List<ListItem> result = new ArrayList<>();
        for (List<ListItem> items : index.subMap(prefix, prefix + Character.MAX_VALUE).values()) {
            result.addAll(items);
        }
        return result;
    }

    /**
     * The root locale keeps lower-casing the same whatever language the device uses.
     */
    private static String key(String text) {
        return text.trim().toLowerCase(Locale.ROOT);
    }
}
