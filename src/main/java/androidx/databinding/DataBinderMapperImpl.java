package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil instantiates by name; it delegates to the app's own mapper,
 * which in turn brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can call this constructor directly.
   */
  DataBinderMapperImpl() {
    addMapper(new com.tornetra.net.DataBinderMapperImpl());
  }
}
