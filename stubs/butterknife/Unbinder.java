// Stand-in for ButterKnife's Unbinder: a marker the generated bindings implement.
package butterknife;

public interface Unbinder {
}
