/*
 * Composable text content for a people link. Mode 0 shows the link title string and any other mode
 * shows the reply title; each is formatted with the link and name through
 * ComposableLambdas.formatLink.
 */
package unnamed;

import org.evreto.launcher.R;

public final class PeopleLinkContent implements BiCallback {
    public final int mode;
    public final PermissionItem link;
    public final String name;

    public PeopleLinkContent(PermissionItem link, String name, int mode) {
        this.mode = mode;
        this.link = link;
        this.name = name;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags;
        int changed;
        ComposeContext composer;
        switch (this.mode) {
            case 0:
                composer = (ComposeContext) composerArg;
                changed = (Integer) changedArg;
                // Only the low two bits of changed matter: the value 2 clears runLink, and bit 0
                // is passed through as flags. For changed 2 this gives shouldExecute(0, false);
                // for changed 3 it gives shouldExecute(1, true).
                flags = changed & 1;
                changed = changed & 3;
                boolean runLink = true;
                if (changed == 2) {
                    runLink = false;
                }
                if (composer.shouldExecute(flags, runLink)) {
                    Text.text(StringResources.getString(R.string.people_link_title, new Object[]{
                            ComposableLambdas.formatLink(this.link, this.name, composer)
                    }, composer), null, 0L, 0L, null,
                            0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 262142);
                }
                else {
                    // When shouldExecute returns false, the composer skips the rest of the group
                    // instead of emitting the text.
                    composer.skipToGroupEnd();
                }
                break;
            // Same steps as mode 0, but with the reply title string.
            default:
                composer = (ComposeContext) composerArg;
                changed = (Integer) changedArg;
                flags = changed & 1;
                changed = changed & 3;
                boolean runReply = true;
                if (changed == 2) {
                    runReply = false;
                }
                if (composer.shouldExecute(flags, runReply)) {
                    Text.text(StringResources.getString(R.string.people_reply_title, new Object[]{
                            ComposableLambdas.formatLink(this.link, this.name, composer)
                    }, composer), null, 0L, 0L, null,
                            0L, null, 0L, 0, false, 0,
                            0, null, composer, 0, 0, 262142);
                }
                else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
