#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to target/dependency: their classes go into
# target/classes, their res folders and packages to aapt, which makes R and the resource apk.
set -e
rm -rf target/aar && mkdir -p target/aar target/classes target/r
res="" pkgs=""
for aar in target/dependency/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d target/classes
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 rejects the newer <id name=...> tag
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $dir/res"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    pkgs="${pkgs:+$pkgs:}$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets \
    -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
    -J target/r --extra-packages "$pkgs" -F target/app.ap_
