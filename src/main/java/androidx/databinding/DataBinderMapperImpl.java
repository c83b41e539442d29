package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (it names this class). The data-binding compiler would write
 * it for the app; here it only chains the app's mapper, ir.norrenix.diet.DataBinderMapperImpl,
 * whose collectDependencies brings in the mapper of the library's base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new ir.norrenix.diet.DataBinderMapperImpl());
    }
}
