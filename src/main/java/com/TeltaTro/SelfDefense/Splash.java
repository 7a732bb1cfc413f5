/*
 * Plays a three-step intro and then hands over to MainActivity: the white image zooms out, the
 * black logo fades in, then the main logo fades in. Each step is started from the end callback of
 * the one before, so the chain runs strictly in order and the switch happens only after the last
 * fade ends. The activity finishes itself after starting MainActivity, so Back from the home
 * screen does not return here.
 */
package com.TeltaTro.SelfDefense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class Splash extends Activity {
    private Animation zoomOutAnimation;
    private Animation fadeInAnimation;
    private Animation fadeInSecAnimation;
    /**
     * whiteImage runs the first animation, blackLogoImage the second and logoImage the third.
     */
    ImageView logoImage,blackLogoImage,whiteImage;


    /**
     * Called when the activity is first created.
     */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spalsh);

        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein_splash);
        fadeInSecAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein_splash_sec);

        logoImage=findViewById(R.id.img_logs);
        whiteImage=findViewById(R.id.img_white);
        blackLogoImage=findViewById(R.id.img_logs_black);

        // The listener is attached before whiteImage starts the animation at the end of onCreate,
        // so the end callback is in place for the first step.
        zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                blackLogoImage.startAnimation(fadeInAnimation);
                // The view becomes visible together with its fade, and the next listener is
                // attached in this same callback, so it is in place before that fade can end.
                blackLogoImage.setVisibility(View.VISIBLE);

                fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        logoImage.startAnimation(fadeInSecAnimation);
                        logoImage.setVisibility(View.VISIBLE);
                        fadeInSecAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Final step: start MainActivity with a fade transition in place
                                // of the default one, then finish so this activity leaves the back
                                // stack.
                                Intent intent = new Intent(Splash.this, MainActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                                finish();
                            }
                        });
                    }
                });
            }
        });

        // Starts the chain; everything after this point is driven by the end callbacks above.
        whiteImage.startAnimation(zoomOutAnimation);
    }


}
