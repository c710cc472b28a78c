// Stand-in for the particle-effect library's container view (a renderer, not served): it keeps
// what it is given and draws no particles.
package e.a.a.e;

import android.content.Context;
import android.view.View;

public class a_2 extends View {
    public float particleRadius;
    public e.a.a.a.a_2 effector;
    public e.a.a.b.a_2 bloomListener;

    public a_2(Context context) {
        super(context);
    }

    public void setParticleRadius(float radius) {
        particleRadius = radius;
    }

    public void setEffector(e.a.a.a.a_2 effector) {
        this.effector = effector;
    }

    public void setBloomListener(e.a.a.b.a_2 listener) {
        bloomListener = listener;
    }

    // Would burst the given view into particles.
    public void a(View view) {
    }
}
