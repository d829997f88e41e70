package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by name (the data-binding processor writes it per
 * app): it merges the app's own mapper and, through its dependencies, the libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.ixvatia.mhpz.DataBinderMapperImpl());
    }
}
