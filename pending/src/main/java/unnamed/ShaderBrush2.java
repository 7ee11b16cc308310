/*
 * Returns the Shader given at construction from b, whatever size is passed.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderBrush2 extends k92 {
    public final Shader shader;

    public ShaderBrush2(Shader shader) {
        super();
        this.shader = shader;
    }

    @Override
    public final Shader b(long size) {
        return shader;
    }
}
