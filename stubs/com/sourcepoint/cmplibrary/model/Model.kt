// Stand-in for Sourcepoint's CMP library 7.x (not served on Maven Central): message languages,
// privacy-manager tabs and the user's action on a message.
package com.sourcepoint.cmplibrary.model

enum class MessageLanguage { ENGLISH }

enum class PMTab { PURPOSES }

interface ConsentAction
