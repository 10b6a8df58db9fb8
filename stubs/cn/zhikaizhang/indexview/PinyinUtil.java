// Stand-in for the pinyin helper of cn.zhikaizhang.indexview (not served; real names unknown, plain names
// chosen): the index letter of a text.
package cn.zhikaizhang.indexview;

import java.nio.charset.Charset;

public final class PinyinUtil {
    // GB2312 orders its first-level hanzi by pinyin: the code where each initial's run starts (no I, U, V).
    private static final int[] GB2312_STARTS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614,
            48119, 49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689,
            54481, 55290};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private PinyinUtil() {
    }

    /**
     * 'A'-'Z' for a text starting with a Latin letter or a common hanzi (its pinyin initial), '#' for
     * anything else.
     */
    public static char getPinyinHeadChar(String text) {
        if (text == null || text.isEmpty()) return '#';
        char c = text.charAt(0);
        if (c < 0x80) {
            char upper = Character.toUpperCase(c);
            return upper >= 'A' && upper <= 'Z' ? upper : '#';
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (bytes.length == 2) {
            int code = (bytes[0] & 0xff) << 8 | (bytes[1] & 0xff);
            for (int i = 0; i < INITIALS.length(); i++) {
                if (code >= GB2312_STARTS[i] && code < GB2312_STARTS[i + 1]) return INITIALS.charAt(i);
            }
        }
        return '#';
    }
}
