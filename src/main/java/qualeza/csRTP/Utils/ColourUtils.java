package qualeza.csRTP.Utils;

import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class ColourUtils {

    /** Turns '&' colour codes into the section-sign codes that chat and inventory titles show. */
    public static String colorize(String text) {
        return LegacyComponentSerializer.legacySection().serialize(
                LegacyComponentSerializer.legacyAmpersand().deserialize(text));
    }
}
