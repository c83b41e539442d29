#!/bin/bash
# Links the app's resources with the AARs' res/ (Debian aapt, against Debian's framework-res.apk) and writes:
#   <out>/resources.ap_            the linked resources and assets, handed to Robolectric
#   <out>/generated-sources/r      R for ir.norrenix.diet and ir.dorravo, and for each library package (from its R.txt)
# usage: aapt-link.sh <src/main dir> <unpacked AARs dir> <build dir>
set -euo pipefail
MAIN=$1; AARS=$2; OUT=$3
HERE=$(cd "$(dirname "$0")" && pwd)
JAVA=${JAVA:-java}
GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$MAIN/res" "$MAIN/assets"
RES_ARGS=(-S "$MAIN/res" -S "$HERE/aapt1-extra-res")
for d in "$AARS"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A "$MAIN/assets" --extra-packages ir.dorravo \
  -J "$GEN" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" 2> >(grep -v '^nothing matches overlay file' >&2)
"$JAVA" "$HERE/GenLibR.java" "$OUT/R.txt" "$AARS" "$GEN"
