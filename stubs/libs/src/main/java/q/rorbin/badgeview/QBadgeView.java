// Stand-in for q.rorbin:badgeview (QBadgeView; not served by any registry): only the members the app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A number in a filled circle drawn over a target view's corner. */
public class QBadgeView extends View {
    private int badgeNumber;
    private int badgeBackgroundColor = 0xFFE84E40;
    private int badgeTextColor = 0xFFFFFFFF;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float padding;
    private boolean exactMode;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        padding = 5 * density;
    }

    /** Puts the target and this badge in one frame, in the target's place in its parent. */
    public QBadgeView bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            FrameLayout frame;
            if (parent instanceof BadgeContainer) {
                frame = (FrameLayout) parent;
            } else {
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                parent.removeView(target);
                frame = new BadgeContainer(getContext());
                frame.addView(target);
                parent.addView(frame, index, params);
            }
            frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        invalidate();
        return this;
    }

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        badgeBackgroundColor = color;
        invalidate();
        return this;
    }

    public void setBadgeTextColor(int color) {
        badgeTextColor = color;
        invalidate();
    }

    public int getBadgeTextColor() {
        return badgeTextColor;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? x * density : x;
        offsetY = isDpValue ? y * density : y;
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float value, boolean isDpValue) {
        padding = isDpValue ? value * density : value;
        invalidate();
        return this;
    }

    public QBadgeView setExactMode(boolean exact) {
        exactMode = exact;
        invalidate();
        return this;
    }

    public void hide(boolean animate) {
        setVisibility(GONE);
    }

    /** The text shown: nothing for 0, else the number ("99+" past 99 unless exact). */
    public String getBadgeText() {
        if (badgeNumber == 0) return "";
        if (badgeNumber > 99 && !exactMode) return "99+";
        return String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) return;
        String text = getBadgeText();
        paint.setTextSize(11 * density);
        float radius = Math.max(paint.measureText(text), paint.getTextSize()) / 2 + padding / 2;
        float cx = (badgeGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.START
                || (badgeGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT
                ? offsetX + radius : getWidth() - offsetX - radius;
        float cy = (badgeGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                ? getHeight() - offsetY - radius : offsetY + radius;
        paint.setColor(badgeBackgroundColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(badgeTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }

    /** The frame that holds a target and its badge. */
    static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
