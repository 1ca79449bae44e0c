package profile;

import java.util.UUID;

/** Stands in for the VPN engine's profile: name, id, server, credentials and referenced files. */
public class VpnProfileData {

    public static final String INLINE = "[[INLINE]]";

    public final UUID uuid = UUID.randomUUID();
    public String name;
    public String server;
    public String port;
    public String protocol;
    public String username;
    public String password;
    public String authPassword;
    public String pkcs12Filename;
    public String caFilename;
    public String clientCertFilename;
    public String clientKeyFilename;
    public String tlsAuthFilename;
    public String crlFilename;

    /** Embedded content without its marker. */
    public static String getEmbeddedContent(String value) {
        return value.startsWith(INLINE) ? value.substring(INLINE.length()) : value;
    }

    /** True when the value is embedded content rather than a file path. */
    public static boolean isEmbedded(String value) {
        return value.startsWith(INLINE);
    }
}
