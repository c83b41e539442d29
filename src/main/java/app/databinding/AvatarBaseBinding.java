package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base binding of item_home_member: a member card with an avatar, a badge icon and two texts. The
 * bound values are kept here; AvatarCardBinding owns the two text views.
 */
public abstract class AvatarBaseBinding extends ViewDataBinding {

    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final MaterialCardView cardStart;
    public final MaterialCardView cardEnd;

    @Nullable
    public Boolean expanded;
    @Nullable
    public Boolean enabled;
    @Nullable
    public Boolean selected;
    @Nullable
    public String imageUrl;
    @Nullable
    public String subtitle;
    @Nullable
    public String title;

    public AvatarBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconStart, ImageView iconEnd, MaterialCardView cardStart,
            MaterialCardView cardEnd) {
        super(bindingComponent, root, localFieldCount);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.cardStart = cardStart;
        this.cardEnd = cardEnd;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);

    public abstract void setDescription(@Nullable String imageUrl);
}
