/*
 * Checks, for each of the three languages, that every Strings field named in READ holds text once
 * the tables load. Arrays are checked down to each element.
 */
package game2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class StringsTest {
    // The Strings fields that the code outside the language tables reads.
    static final String[] READ = {
            "fieldRequired", "account", "back", "bonusUnit", "cancelAction", "charNameMissing",
            "charNameTooLong", "charNameTooShort", "characterNames", "chargesSuffix", "clear",
            "close", "connectError", "countUnit", "create", "done", "enterName", "firstTypeLabel",
            "futureGemPrompt", "genderLabelSet", "genderLabelUnset", "itemMenuTitle",
            "languageNames", "level", "loading", "logIn", "logging", "mapNames", "menu",
            "menuItems", "no", "noValueLabel", "notice", "ok", "pleaseWait", "pressHashAccept",
            "pressYAccept", "quitPrompt", "secondTypeLabel", "selectLabel", "soundOff", "soundOn",
            "speedUp", "fullLabel", "subtypeLabelGeneric", "subtypeLabelUnequipped",
            "thirdTypeLabel", "timePrefix", "timeSuffix", "usesSuffix", "versionLabel",
            "voiceEight", "voiceExtra", "voiceFive", "voiceFour", "voiceNine", "voiceOne",
            "voiceSeven", "voiceSix", "voiceThree", "voiceTwo", "yes"
    };

    @Test
    public void everyNameTheCodeReadsHasTextInEachLanguage() throws Exception {
        // Keeps the start value of every public static field. Each language begins from these
        // values, so a table loaded for an earlier language cannot fill a gap in a later one.
        Map<Field, Object> defaults = new HashMap<>();
        for (Field f : Strings.class.getFields())
            if (Modifier.isStatic(f.getModifiers()))
                defaults.put(f, f.get(null));
        // Language 1 loads no table of its own, so it is checked on the English values alone.
        Runnable[] chosen = { GameStrings::initStrings, () -> { }, StringTable::loadStrings };
        for (int language = 0; language < 3; language++) {
            for (Map.Entry<Field, Object> e : defaults.entrySet())
                e.getKey().set(null, e.getValue());
            // As Config.loadLanguage does: English first, then the chosen table over it.
            TextStrings.initStrings();
            chosen[language].run();
            for (String name : READ)
                check("language " + language + ": " + name, Strings.class.getField(name).get(null));
        }
    }

    /**
     * Fails with the language and field name when a value is null or an empty string. It recurses
     * into arrays, so nested arrays are checked too.
     */
    static void check(String where, Object value) {
        assertNotNull(where, value);
        if (value instanceof Object[])
            for (Object o : (Object[]) value)
                check(where, o);
        else
            assertFalse(where, ((String) value).isEmpty());
    }
}
