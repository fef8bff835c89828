/** Stand-ins for what no registry serves; each file says at its top what it replaces. */
package com.qualador.build.stubs;
