package blog.search;

/**
 * The object from I() is cast to this type to inject GarleRenTagsFragment.
 */
public interface FragmentInjector {
    void inject(GarleRenTagsFragment fragment);
}
