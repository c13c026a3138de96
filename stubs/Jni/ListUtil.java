// Stand-in for the vendor's obfuscated list helper (not served by any registry): true for a null or empty list.
package Jni;

import java.util.Collection;

public class ListUtil {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
