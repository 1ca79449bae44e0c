/*
 * Holds the JSON and map keys for a recording's fields, decoded once when the class loads. The
 * item click listener reads a recording's JSON with them and RowAdapter's recording rows read NAME
 * and DATE, so both sides agree on the names; the private constructor keeps the class from being
 * instantiated.
 */
package ui;

import stringkit.StringDecoder;

/** The map keys under which RecordsActivity lists a recording's fields. */
final class RecordKeys {

    static final String NAME = StringDecoder.decode("ScKit-c74c398382fc051f9a566f8aa04a013f", "ScKit-5abb64de0abd51a5");
    static final String URL = StringDecoder.decode("ScKit-646622a37393e83ed91310f1212ec330", "ScKit-5abb64de0abd51a5");
    static final String PATH = StringDecoder.decode("ScKit-576d823e8559cd7c26d7fc3716026d7d", "ScKit-5abb64de0abd51a5");
    static final String TYPE = StringDecoder.decode("ScKit-d983683934fd3ae80cee334f57876e2d", "ScKit-5abb64de0abd51a5");
    static final String STATUS = StringDecoder.decode("ScKit-a9591cb91911fa5938c932b701c600cf", "ScKit-5abb64de0abd51a5");
    static final String DATE = StringDecoder.decode("ScKit-deb37bfb5c9155c8c59d1c01cd7b06f6", "ScKit-5abb64de0abd51a5");

    private RecordKeys() {}
}
