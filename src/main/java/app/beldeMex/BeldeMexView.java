package app.beldeMex;

import net.zalrenor.app.domain.models.PostMedia;

/** The media grid's host: told which photo was tapped. */
public interface BeldeMexView {
    void onMediaSelected(PostMedia media);
}
