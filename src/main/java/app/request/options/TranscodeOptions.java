/*
 * Gives Glide transition options a concrete, self-typed final class without added behavior.
 */
package app.request.options;

import com.bumptech.glide.TransitionOptions;

public final class TranscodeOptions<TranscodeType>
        extends TransitionOptions<TranscodeOptions<TranscodeType>, TranscodeType> {

}
