package unnamed;

/** One animation of a TransitionTarget; its state is the animated value (SwitchFunction kind 18 reads it as the scale). */
public interface TransitionItem extends nf2 {
}
