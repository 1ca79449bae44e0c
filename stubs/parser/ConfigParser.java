/*
 * Keeps only the listed keywords in one profile; other directives are skipped and a repeated one
 * overwrites the earlier value.
 */
package parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import profile.VpnProfileData;
import store.ConfigException;

/**
 * Stands in for the VPN engine's .ovpn parser: reads the lines the app uses (remote, proto,
 * ca, cert, key, pkcs12, tls-auth, crl-verify, auth-user-pass), with inline &lt;tag&gt; blocks.
 */
public class ConfigParser {

    public String authUserPassFile;
    private final VpnProfileData entry = new VpnProfileData();
    private boolean hasRemote;

    public void parse(Reader reader) throws IOException, ConfigException {
        BufferedReader in = new BufferedReader(reader);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            String[] words = line.split("\\s+");
            String value = words.length > 1 ? words[1] : null;
            if (line.startsWith("<") && line.endsWith(">")) {
                words[0] = line.substring(1, line.length() - 1);
                StringBuilder block = new StringBuilder(VpnProfileData.INLINE);
                String end = "</" + words[0] + ">";
                // The closing tag must match the untrimmed line exactly.
                while (!end.equals(line = in.readLine())) {
                    if (line == null) {
                        throw new ConfigException("unterminated <" + words[0] + ">");
                    }
                    block.append(line).append('\n');
                }
                value = block.toString();
            }
            set(words, value);
        }
    }

    private void set(String[] words, String value) {
        switch (words[0]) {
            case "remote":
                hasRemote = true;
                entry.server = value;
                // Port defaults to 1194.
                entry.port = words.length > 2 ? words[2] : "1194";
                if (words.length > 3) {
                    entry.protocol = words[3];
                }
                break;
            case "proto": entry.protocol = value; break;
            case "ca": entry.caFilename = value; break;
            case "cert": entry.clientCertFilename = value; break;
            case "key": entry.clientKeyFilename = value; break;
            case "pkcs12": entry.pkcs12Filename = value; break;
            case "tls-auth": entry.tlsAuthFilename = value; break;
            case "crl-verify": entry.crlFilename = value; break;
            case "auth-user-pass": authUserPassFile = value; break;
            default: break;
        }
    }

    public VpnProfileData build() throws ConfigException {
        if (!hasRemote) {
            throw new ConfigException("no remote");
        }
        return entry;
    }
}
