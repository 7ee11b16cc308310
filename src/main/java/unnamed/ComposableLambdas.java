package unnamed;

/** Compose's composable-lambda factories (rememberComposableLambda) under the names the minified code gives them. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static wt composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return LambdaWrapper.remember(key, block, composer);
    }

    public static wt rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return LambdaWrapper.remember(key, block, composer);
    }

    public static wt create(int key, Object block, androidx.compose.runtime.Composer composer) {
        return LambdaWrapper.remember(key, block, composer);
    }
}
