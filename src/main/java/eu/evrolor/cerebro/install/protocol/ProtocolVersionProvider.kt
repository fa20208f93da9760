/*
 * Supplies the install protocol version, a fixed value of 2 as a Byte.
 */
package eu.evrolor.cerebro.install.protocol

import shared.toolkit.provider.Provider

class ProtocolVersionProvider : Provider<Byte> {
    override fun get(): Byte {
        return 2
    }
}
