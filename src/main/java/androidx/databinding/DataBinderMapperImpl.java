package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's mapper, which brings in the library mappers
 * through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Layouts of the libraries are resolved through the dependency list of the app mapper added
    // here.
    addMapper(new com.talmetec.driver.DataBinderMapperImpl());
  }
}
