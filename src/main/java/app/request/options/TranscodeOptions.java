package app.request.options;

/**
 * Passes itself as the base's first type argument, closing the self-referential generic.
 */
public final class TranscodeOptions<TranscodeType>
        extends BaseTranscodeOptions<TranscodeOptions<TranscodeType>, TranscodeType> {

}
