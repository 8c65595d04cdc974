/*
 * Converts AppRelease to and from kotlinx.serialization formats using five non-nullable elements.
 * The descriptor, built once by the static block, marks versionName, versionCode and downloadUrl
 * required and the other two optional. deserialize gathers values by element index, sets one bit
 * per element seen, and passes the mask with the values to the model's constructor. Writing is
 * passed to the serializer from the model's companion.
 */
package app.data.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AppReleaseSerializer implements GeneratedSerializer {
    public static final AppReleaseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AppReleaseSerializer appReleaseSerializer = new AppReleaseSerializer();
        INSTANCE = appReleaseSerializer;
        // The count 5 must match the addElement calls; the false or true flag on each marks it
        // required or optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.byerisk.app.data.model.AppRelease", appReleaseSerializer, 5);
        generatedDescriptor.addElement("versionName", false);
        generatedDescriptor.addElement("versionCode", false);
        generatedDescriptor.addElement("minSupportedVersionCode", true);
        generatedDescriptor.addElement("releaseNotes", true);
        generatedDescriptor.addElement("downloadUrl", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean decoding = true;
        // one bit per element that was present in the input
        int seen = 0;
        // Int elements start at 0 and strings at null until decoded; the mask, not these values,
        // tells which ones were present.
        int versionCode = 0;
        int minSupportedVersionCode = 0;
        String versionName = null;
        String releaseNotes = null;
        String downloadUrl = null;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                versionName = composite.decodeStringElement(desc, 0);
                // Bits run 1, 2, 4, 8 and 16 for indexes 0 to 4, so an input with every element
                // except releaseNotes yields 1+2+4+16 = 23.
                seen |= 1;
            } else if (index == 1) {
                versionCode = composite.decodeIntElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                minSupportedVersionCode = composite.decodeIntElement(desc, 2);
                seen |= 4;
            } else if (index == 3) {
                releaseNotes = composite.decodeStringElement(desc, 3);
                seen |= 8;
            } else {
                if (index != 4) {
                    // Any other index aborts decoding.
                    throw new UnknownFieldException(index);
                }
                downloadUrl = composite.decodeStringElement(desc, 4);
                seen |= 16;
            }
        }
        // endStructure runs only after the loop sees -1, closing the structure opened above.
        composite.endStructure(desc);
        return new AppRelease(seen, versionName, versionCode, minSupportedVersionCode, releaseNotes, downloadUrl);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Serializer order must follow element indexes: string, int, int, string, string. One
        // StringSerializer instance is reused for all three strings.
        return new KSerializer[]{stringSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AppRelease.Companion.serializer().serialize(encoder, (AppRelease) value);
    }
}
