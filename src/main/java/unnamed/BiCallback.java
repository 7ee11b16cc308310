package unnamed;

/** Kotlin's Function2 under the name MultiActionHandler gives it; a Lambda2, as HomeContent passes it. */
public interface BiCallback extends Lambda2 {
}
