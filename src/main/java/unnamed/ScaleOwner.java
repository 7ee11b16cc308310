package unnamed;

/** The owner SwitchFunction's kind-18 constructor takes (it keeps only the scale and the size holder). */
public interface ScaleOwner {
}
