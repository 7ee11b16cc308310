/*
 * Checks under Robolectric that one DependencyContainer serves the whole process: two home
 * activities that are set up, a PinRequestActivity that is only built, and the application all
 * hand back the same object. Each of the container's eighteen providers must return a non-null
 * value, and the same instance again on a second get. The ImageLoader must also be reachable
 * through lazyComponent1's value, and lazyComponent7's CoroutineScope must still be active.
 */
package org.evreto.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import coil3.ImageLoader;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CoroutineScopeHolder;
import unnamed.DependencyContainer;
import unnamed.LazyValue;
import unnamed.Provider;

@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {
    @Before
    public void firstRunDone() {
        // FirstRun.done stores the finished-first-run flags and re-posts the main dispatcher's
        // callback, so each start here goes straight to home.
        FirstRun.done();
    }

    @Test
    public void theGraphIsBuiltOnceForTheProcess() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        LauncherActivity first = Robolectric.buildActivity(LauncherActivity.class, home).setup().get();
        LauncherActivity second = Robolectric.buildActivity(LauncherActivity.class, home).setup().get();
        // This activity is only built, so none of its lifecycle has run: the container is reached
        // without its onCreate.
        PinRequestActivity other = Robolectric.buildActivity(PinRequestActivity.class).get();

        DependencyContainer graph = (DependencyContainer) first.getComponent();
        assertSame(graph, second.getComponent());
        assertSame(graph, ((LauncherApplication) RuntimeEnvironment.getApplication()).getComponent());
        assertSame(graph, other.getComponent());

        Provider[] ids = {graph.lazyHolder, graph.lazyComponent1, graph.lazyComponent2, graph.lazyComponent3,
                graph.lazyComponent4, graph.lazyComponent5, graph.lazyComponent6, graph.lazyComponent7,
                graph.lazyComponent8, graph.lazyComponent9, graph.lazyComponent10, graph.lazyComponent11,
                graph.lazyComponent12, graph.lazyComponent13, graph.lazyComponent14, graph.lazyComponent15,
                graph.lazyComponent16, graph.lazyComponent17};
        // A second get returning the identical object shows that each provider builds its value
        // once and then hands that value back.
        for (Provider id : ids) {
            Object built = id.get();
            assertNotNull(built);
            assertSame(built, id.get());
        }
        // Id 1 reaches the ImageLoader that is itself built with it.
        ImageLoader imageLoader = (ImageLoader) graph.lazyHolder.get();
        assertSame(imageLoader, ((CoroutineScopeHolder) graph.lazyComponent1.get()).imageLoader.get());
        // isActive is true while the scope's job, if it has one, is neither cancelled nor
        // complete, so nothing built so far has ended lazyComponent7's scope.
        assertTrue(CoroutineScopeKt.isActive((kotlinx.coroutines.CoroutineScope) graph.lazyComponent7.get()));
    }
}
