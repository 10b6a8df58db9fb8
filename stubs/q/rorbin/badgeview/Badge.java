// Stand-in for QBadgeView's q.rorbin.badgeview.Badge (q.rorbin:badgeview, not served): the chainable badge
// settings that QBadgeView implements. Dimensions are dp when isDpValue, else px.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);

    /** 0 hides the badge, a negative number shows a dot, more than 99 shows "99+" unless exact. */
    Badge setBadgeNumber(int badgeNumber);

    /** null hides the badge, "" shows a dot. */
    Badge setBadgeText(String badgeText);

    Badge setExactMode(boolean isExact);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    /** Space around the text; a dot's radius. */
    Badge setBadgePadding(float padding, boolean isDpValue);

    /** android.view.Gravity of the badge within the target. */
    Badge setBadgeGravity(int gravity);

    /** Distance of the badge from the target's edges. */
    Badge setGravityOffset(float offset, boolean isDpValue);
}
