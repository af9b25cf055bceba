#!/usr/bin/env bash
# Runs at generate-sources: picks the sources that compile now, unpacks the AARs and makes R with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

# The sources to compile: src/main/java.
rm -rf "$T/active-src"
mkdir -p "$T/active-src"
cp -r src/main/java/. "$T/active-src/"

# The AARs: classes into target/classes, resources and packages to aapt.
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/aar-unpacked"
res_args=()
packages=com.solsavio.account:com.solsavio.common:com.solsavio.evidence:com.solsavio.home:com.solsavio.media:com.solsavio.map:com.solsavio.pay:com.solsavio.certification
for aar in "$T"/aars/*.aar; do
    d="$T/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        unzip -q -o "$aar" -d "$d"
        # Debian's aapt 1 rejects <id name=.../> in values.
        if [ -d "$d/res" ]; then
            { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
        fi
    fi
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true; fi
    if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then packages="$packages:$pkg"; fi
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
